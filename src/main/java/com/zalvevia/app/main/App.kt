package com.zalvevia.app.main

const val REQUIRES_AUTH_HEADER = "RequiresAuth"

const val BASE_URL = "https://www.app.example"
