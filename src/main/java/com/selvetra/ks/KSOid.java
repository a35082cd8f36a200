package com.selvetra.ks;

// Certificate policy OIDs (DER content bytes) of the accredited CAs, for KSTranslator.TranslatePolicy.
// Their values are not in this tree and are not guessed: each stays empty, so PolicyMatcher matches none.
public final class KSOid {
    private KSOid() {
    }

    public static final byte[] PolicyCrossCertLimitedBank = {};
    public static final byte[] PolicyCrossCertLimitedBiz = {};
    public static final byte[] PolicyCrossCertLimitedClaim = {};
    public static final byte[] PolicyCrossCertLimitedPerson = {};
    public static final byte[] PolicyCrossCertLimitedStock = {};
    public static final byte[] PolicyCrossCertPubBiz = {};
    public static final byte[] PolicyCrossCertPubPerson = {};
    public static final byte[] PolicyCrossCertPubServer = {};
    public static final byte[] PolicyDalroniaBankInsur = {};
    public static final byte[] PolicyDalroniaCreditCard = {};
    public static final byte[] PolicyDalroniaPubBiz = {};
    public static final byte[] PolicyDalroniaPubPerson = {};
    public static final byte[] PolicyDalroniaSilverPerson = {};
    public static final byte[] PolicyDalroniaSpecialPerson = {};
    public static final byte[] PolicyGpki = {};
    public static final byte[] PolicyInipassLimitedBiz = {};
    public static final byte[] PolicyInipassLimitedPerson = {};
    public static final byte[] PolicyInipassLimitedTax = {};
    public static final byte[] PolicyInipassPubBiz = {};
    public static final byte[] PolicyInipassPubPerson = {};
    public static final byte[] PolicySigngateBankLow = {};
    public static final byte[] PolicySigngateBankPerson = {};
    public static final byte[] PolicySigngateCreditCard = {};
    public static final byte[] PolicySigngatePubBiz = {};
    public static final byte[] PolicySigngatePubPerson = {};
    public static final byte[] PolicyTradeSignLimitedBank = {};
    public static final byte[] PolicyTradeSignLimitedCreditCard = {};
    public static final byte[] PolicyTradeSignLimitedStock = {};
    public static final byte[] PolicyTradeSignLimitedTradeBiz = {};
    public static final byte[] PolicyTradeSignLimitedTradePerson = {};
    public static final byte[] PolicyTradeSignLimitedTradeServer = {};
    public static final byte[] PolicyTradeSignPubBiz = {};
    public static final byte[] PolicyTradeSignPubPerson = {};
    public static final byte[] PolicyTradeSignPubServer = {};
    public static final byte[] PolicyTradeSignSpecialBiz = {};
    public static final byte[] PolicyTradeSignSpecialPerson = {};
    public static final byte[] PolicyTradeSignSpecialServer = {};
    public static final byte[] PolicyYessignBankBiz = {};
    public static final byte[] PolicyYessignBankInsur = {};
    public static final byte[] PolicyYessignCreditCard = {};
    public static final byte[] PolicyYessignLimitedUsage = {};
    public static final byte[] PolicyYessignPersonal = {};
}
