// Stand-in for the pull-to-refresh library's mode: which pulls the list answers.
package com.handmark.pulltorefresh.library;

public enum g {
	PULL_FROM_START, BOTH
}
