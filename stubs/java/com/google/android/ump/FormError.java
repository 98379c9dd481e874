// Stand-in for Google's User Messaging Platform; see ConsentInformation and README.
package com.google.android.ump;

/**
 * Empty; the platform's FormError has getErrorCode and getMessage.
 */
public final class FormError {
}
