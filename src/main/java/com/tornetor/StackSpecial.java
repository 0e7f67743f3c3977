/*
 * Last-in, first-out stack of Special values kept in an ArrayList with the top at index 0. Pop and
 * peek return null on an empty stack instead of throwing, so callers cannot tell an empty stack
 * from a pushed null.
 */
package com.tornetor;

import java.util.ArrayList;
import java.util.List;

public class StackSpecial {

private List<Special> stack = new ArrayList<Special>();
       
        public void push(Special item) {      //we add the newest element at the beginning of the list   
            stack.add(0, item);
        }
       
        public Special pop() {
          Special result = null;
          if(!this.stack.isEmpty()) {
            result = stack.get(0);
            stack.remove(0); //remove the first element
          }
          return result;
        }
        
        public Special peek() {
          Special result = null;
          if(!stack.isEmpty()) { 
            result = stack.get(0);            
          }
          return result;
        }
      
        public boolean isEmpty() {
         return stack.isEmpty();
       }


}
