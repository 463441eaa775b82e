// Stand-in for AMap search's RegeocodeResult (see GeocodeSearch): named by the listener only; no
// reverse lookup is ever made.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
