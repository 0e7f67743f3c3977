/*
 * Wraps the record classes' static queries for books, verses and the single Setting row read by
 * the activities; it holds no state, so every instance behaves the same.
 */
package com.tornetor;

import com.tornetor.models.Bible;
import com.tornetor.models.Libros;
import com.tornetor.models.Setting;

import java.util.ArrayList;
import java.util.List;

public class fileRead {
	
	public List<Libros> readBooks(){
	    return Libros.listAll(Libros.class,"id");
	}
	
	public long numberChapter(Libros book){
		// Rows are ordered by Chapter descending with limit 1, so the first row holds the book's
		// last chapter; a book with no verses gives 0.
		List<Bible> row = Bible.find(Bible.class, "Book = ?", new String[]{""+book.getId()},null,"Chapter DESC","1");
		long chapter=0;
	    for (int i = 0; i < row.size(); i++) {
		  chapter=row.get(i).Chapter;
	        break;
	      }
		return chapter;
	}
	
	public ArrayList<Bible> searchWords(String text) {
	    ArrayList<Bible> discovery=new ArrayList<Bible>();	
		// Splitting on single spaces leaves empty strings for repeated spaces, which the length
		// check skips; "la luz eterna" searches only "luz" and "eterna", and a verse containing
		// both is added twice.
		String[] words = text.trim().split(" ");
		for (int i=0;i<words.length;i++){
			// words shorter than three characters are skipped
			if(words[i].length()>=3){ 
				List<Bible> collect = Bible.find(Bible.class, "Scripture LIKE ?", "%"+words[i]+"%");
		    for (int j = 0; j < collect.size(); j++) {
			  Bible q=collect.get(j);
			  q.clean();
			  discovery.add(q);		  
		    }
			}
		}	

	return discovery;
	}
	
	public List<Bible> readVersicles(String name, int chapter){
	    List<Libros> bk = Libros.find(Libros.class, "titulo = ?", name);
	    List<Bible> lista = new ArrayList<Bible>();
		if(bk.size()==1){
		  lista=Bible.find(Bible.class, "Chapter = ? and Book = ?", ""+chapter,""+bk.get(0).getId());
		}
	return lista;
	}
	
	public boolean saveSetting(int size,String font) {
		 // Assumes a Setting row exists, as callers of readSetting also do; it returns true once
		 // save returns.
		 Setting save=Setting.first(Setting.class);
		 save.font=font;
		 save.sizeFont=size; //Datos a modificar
		 save.save();//Se guarda
	return true;
	}
	
	public Libros findBookByName(String name){
		List<Libros> libros = Libros.find(Libros.class, "titulo = ?", name);
		if (libros.size()!=1) return null;
		return libros.get(0);
	}
	
	public Setting readSetting() {
	return Setting.first(Setting.class);
	}	

	
}
