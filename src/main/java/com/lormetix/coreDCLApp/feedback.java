package com.lormetix.coreDCLApp;

/** A module of the app that is not part of these sources; the other modules only declare a field of this type. */
public class feedback {
}
