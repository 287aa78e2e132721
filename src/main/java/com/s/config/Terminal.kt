package com.s.config

// A supported terminal combination of the configuration.
class Terminal
