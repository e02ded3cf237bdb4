/*
 * Access token plus the email and password used for silent sign-in.
 */
package com.zalvevia.app.main

class SavedToken(
    val currentToken: String,
    val email: String,
    val password: String
)
