package com.quasavel.modmcpemaster.model

/** The backend's tab settings, kept as served; nothing reads a field of them yet. */
class TabConfig
