// Stand-in for the maker's base library (com.viterbi.common.base): an open activity implementing this hears from VTBApplication when the network comes or goes.
package com.viterbi.common.base;

public interface NetworkStateCallback {
    void networkstateChange(boolean netAvailable);
}
