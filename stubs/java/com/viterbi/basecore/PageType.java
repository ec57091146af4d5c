// Stand-in for the ad manager's page kinds (com.viterbi.basecore): the pages that report their resume to CoreManager.
package com.viterbi.basecore;

public enum PageType {
    HOME, MINE
}
