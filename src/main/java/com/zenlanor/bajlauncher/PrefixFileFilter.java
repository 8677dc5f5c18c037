package com.zenlanor.bajlauncher;

import java.io.File;
import java.io.FilenameFilter;

// Accepts the files whose name starts with the prefix.
final class PrefixFileFilter implements FilenameFilter
{
    private final String prefix;

    PrefixFileFilter(String prefix)
    {
        this.prefix = prefix;
    }

    @Override
    public boolean accept(File dir, String name)
    {
        return name.startsWith(prefix);
    }
}
