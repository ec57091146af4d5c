// Stand-in for the maker's base library (com.viterbi.common.base): the presenter type screens are parameterised with.
package com.viterbi.common.base;

public interface BasePresenter {
}
