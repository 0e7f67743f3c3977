/*
 * A Sugar ORM record holding a font name and font size, read and changed through plain getters and
 * setters.
 */
package com.tornetor.models;

import com.orm.SugarRecord;

public class Setting extends SugarRecord{

    public int sizeFont;
    public String font;

    public Setting() {
    }

    /**
     * Takes the size first, then the font name.
     */
    public Setting(int size_font, String font) {
        this.sizeFont = size_font;
        this.font = font;
    }

    public int getSizeFont() {
        return sizeFont;
    }

    public String getFont() {
        return font;
    }


    public void setSizeFont(int size_font) {
        this.sizeFont = size_font;
    }

    public void setFont(String font) {
        this.font = font;
    }
}
