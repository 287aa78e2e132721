package com.s.config

// Base of the terminal configuration sections.
open class ConfigSection
