/*
 * A Sugar ORM record for a titled book whose verses are the Bible rows with a matching Book
 * number.
 */
package com.tornetor.models;

import com.orm.SugarRecord;

import java.util.List;

public class Libros extends SugarRecord {

    public String titulo;

    public Libros() {
    }

    public Libros(String titulo) {
        this.titulo = titulo;
    }

    /**
     * Matches the Book column against this record's id, passed as a string argument.
     */
    public List<Bible> getBibles() {
        return Bible.find(Bible.class, "Book = ?", "" + this.getId());
    }
}
