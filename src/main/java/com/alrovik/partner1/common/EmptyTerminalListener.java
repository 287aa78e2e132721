package com.alrovik.partner1.common;

import com.stripe.stripeterminal.external.callable.TerminalListener;

/** Ignores every Terminal event (the listener's methods all have empty defaults). */
public class EmptyTerminalListener implements TerminalListener {
}
