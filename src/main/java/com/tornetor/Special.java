/*
 * Holds an int ucskip and a Boolean ignorable, both public and set by the constructor.
 */
package com.tornetor;

public class Special {

	   public int ucskip;
       public Boolean ignorable;

        public Special(int ucskip,Boolean ignorable) {        
          this.ucskip = ucskip;
          this.ignorable=ignorable;
       }
}
