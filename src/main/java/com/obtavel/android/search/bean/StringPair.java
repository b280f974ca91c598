/*
 * Mutable name and value strings held as one pair.
 */
package com.obtavel.android.search.bean;

public class StringPair {
        private String value;
        private String name;

        /**
         * Takes the name first and the value second, the reverse of the field order.
         */
        public StringPair(String name, String value) {
            this.name = name;
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Leaves both fields null until the setters fill them.
         */
        public StringPair() {
        }
    }
