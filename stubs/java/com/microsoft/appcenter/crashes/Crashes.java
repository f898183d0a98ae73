package com.microsoft.appcenter.crashes;

/**
 * Stand-in for App Center, which no registry serves: it keeps what it is given and sends nothing.
 */
public class Crashes {
}
