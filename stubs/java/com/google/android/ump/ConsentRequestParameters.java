// Stand-in for the User Messaging Platform's ConsentRequestParameters, which the registry does not
// serve: the stand-in's consent update takes no parameters into account.
package com.google.android.ump;

public class ConsentRequestParameters {

    public static class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean tagForUnderAgeOfConsent) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
