/*
 * Represents one selectable option with an id, title, type and selected flag. Equality and hashing
 * use only the title, so options with the same title collapse into one entry in sets and maps,
 * even when their ids or types differ.
 */
package com.edu.callmatez.Model;

import java.io.Serializable;
import java.util.Objects;

public class SelectBoxModel implements Serializable {
    public long id;
    public String title;
    public String type;
    public boolean isSelected;


    /**
     * Same reference is equal; a different runtime class never is. Otherwise only title is
     * compared with Objects.equals, so two options with null titles are also equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SelectBoxModel that = (SelectBoxModel) obj;
        return Objects.equals(title, that.title);
    }


    /**
     * Hashes title alone so it stays consistent with equals.
     */
    @Override
    public int hashCode() {
        return Objects.hash(title);
    }

    /**
     * The only constructor, so callers must supply all four values.
     */
    public SelectBoxModel(long id, String title, String type, boolean isSelected) {
        this.id = id;
        this.title = title;
        this.type = type;
        this.isSelected = isSelected;
    }

    @Override
    public String toString() {
        return "SelectBoxModel{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", type='" + type + '\'' +
                ", isSelected=" + isSelected +
                '}';
    }
}
