package com.selvetra.ks;

public class KSException extends Exception {
}
