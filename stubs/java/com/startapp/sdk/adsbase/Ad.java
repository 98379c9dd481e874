// Stand-in for the StartApp SDK, which no registry here serves: it has no ad inventory, so a load
// fails and nothing is displayed. See README.
package com.startapp.sdk.adsbase;

public class Ad {
}
