// Stand-in for the Scoreloop client SDK's RequestCancelledException.
package com.scoreloop.client.android.core.controller;

public class RequestCancelledException extends Exception {
}
