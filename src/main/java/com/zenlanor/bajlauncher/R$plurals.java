package com.zenlanor.bajlauncher;

/**
 * Plural ids; resolve them with getQuantityString(id, count), which picks the form for count.
 */
public final class R$plurals {
    public static final int NNNtracksdeleted = 2131755008;
    public static final int NNNtrackstoplaylist = 2131755009;
    public static final int Nsongs = 2131755010;
    public static final int Nsongscomp = 2131755011;
}
