package com.amazonaws;

/** Stand-in for the AWS Android SDK (not served): client settings (defaults only). */
public class ClientConfiguration {
}
