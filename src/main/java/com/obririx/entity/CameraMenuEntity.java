/*
 * Describes one menu entry: a title, the name of a request field, and a list of Params id/value
 * pairs. The entry's toString nests each Params toString inside the list's own bracketed output.
 */
package com.obririx.entity;

import java.util.ArrayList;

public class CameraMenuEntity {
    private String title;
    private String requestField;
    private ArrayList<Params> params;

    /**
     * The list is created here so getParams returns a non-null, empty list until setParams
     * replaces it.
     */
    public CameraMenuEntity() {
        params = new ArrayList<>();
    }

    public String getTitle() {
        return title;
    }

    public String getRequestField() {
        return requestField;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRequestField(String requestField) {
        this.requestField = requestField;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes made through the caller's
     * reference show up here; passing null makes getParams return null.
     */
    public void setParams(ArrayList<Params> params) {
        this.params = params;
    }

    @Override
    public String toString() {
        return "CameraMenuEntity{" +
                "title='" + title + '\'' +
                ", requestField='" + requestField + '\'' +
                ", params=" + params +
                '}';
    }

    public ArrayList<Params> getParams() {
        return params;
    }

    public static class Params{
        private String id;
        private String value;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public String toString() {
            // For id "1" and value "on" this gives "id-->1,value-->on"; inside the entry's
            // toString two params print as "[id-->1,value-->on, id-->2,value-->off]".
            return "id-->" + id + ",value-->" + value;
        }
    }
}
