/*
 * Pairs a list row kind with its payload for the results list.
 */
package com.zalvevia.app.main.modules.search.vm

class SearchResultSection (val type: SearchResultSectionType, val data: Any)
