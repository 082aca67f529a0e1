// Stand-in for the Facebook SDK's ad error (no network): reported when the placement id is empty.
package com.facebook.ads;

/**
 * Carries no code or message, unlike the SDK's.
 */
public class AdError {
}
