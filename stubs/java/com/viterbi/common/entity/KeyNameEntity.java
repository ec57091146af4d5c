// Stand-in for the maker's base library (com.viterbi.common.entity): a choice in a list, a key and the name shown for it.
package com.viterbi.common.entity;

public class KeyNameEntity {
    private final String key;
    private final String name;

    public KeyNameEntity(String key, String name) {
        this.key = key;
        this.name = name;
    }

    public String getKey() {
        return key;
    }

    public String getName() {
        return name;
    }
}
