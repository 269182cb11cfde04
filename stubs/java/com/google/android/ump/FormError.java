// Stand-in for the User Messaging Platform's FormError, which the registry does not serve.
package com.google.android.ump;

public class FormError {
}
