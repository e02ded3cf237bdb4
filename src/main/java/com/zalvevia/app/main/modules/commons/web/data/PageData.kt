/*
 * Holds the paging metadata of a server page response; until the fields are filled, the defaults
 * describe an empty first page that is not marked as last.
 */
package com.zalvevia.app.main.modules.commons.web.data

/**
 * Paging fields shared by every page response; each subclass adds its own typed content list.
 * number is 0-based, numberOfElements counts the items on this page and totalElements those on
 * all pages.
 */
open class PageData {
    var last: Boolean = false
    var number: Int = 0
    var totalElements: Int = 0
    var numberOfElements: Int = 0
    var size: Int = 0
}
