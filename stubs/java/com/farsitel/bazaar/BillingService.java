// Stand-in for the Cafe Bazaar market app's in-app billing service (the market app is not here).
// It speaks the same protocol as the Myket stand-in and answers unpaid the same way; only a test's
// own call to setPaid(true) changes that.
package com.farsitel.bazaar;

public class BillingService extends ir.mservices.market.BillingService {
}
