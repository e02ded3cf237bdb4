/*
 * Pairs a home-page tag's display title with its TagType.
 */
package com.zalvevia.app.main.modules.home.vm

class HomePageTagMenu(var title: String, var type: TagType)
