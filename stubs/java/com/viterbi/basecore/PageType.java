// Stand-in for the ad manager's page kinds (com.viterbi.basecore).
package com.viterbi.basecore;

public enum PageType { HOME, MINE }
