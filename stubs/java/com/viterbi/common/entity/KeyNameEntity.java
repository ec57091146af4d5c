// Stand-in for the maker's base library (com.viterbi.common.entity): a choice in a list, its key and shown name.
package com.viterbi.common.entity;

public class KeyNameEntity {
    private final String key, name;

    public KeyNameEntity(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() { return key; }

    public String getName() { return name; }
}
