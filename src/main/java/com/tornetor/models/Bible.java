/*
 * A Sugar ORM record holding one verse by book, chapter and verse number, with its text passed
 * through CleanRtf.cleanRtf.
 */
package com.tornetor.models;

import com.tornetor.CleanRtf;
import com.orm.SugarRecord;

public class Bible extends SugarRecord {
    public Libros libro;

    public int Book;
    public int Chapter;
    public int Verse;
    public String Scripture;

    public Bible() {

    }

    public Bible(int book, int chapter, int verse, String scripture) {
        this.Book = book;
        this.Chapter = chapter;
        this.Verse = verse;
       this.Scripture = CleanRtf.cleanRtf(scripture);
    }

    /**
     * Applies the same cleaning to Scripture when it was set after the empty constructor.
     */
    public void clean(){
        this.Scripture = CleanRtf.cleanRtf(this.Scripture);
    }



}
