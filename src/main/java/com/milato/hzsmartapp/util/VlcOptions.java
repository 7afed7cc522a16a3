/*
 * A lazily created singleton holding the fixed list of libVLC command-line options, including
 * network caching and clock jitter of 300, built once in the constructor.
 */
package com.milato.hzsmartapp.util;

import java.util.ArrayList;

public class VlcOptions
{
    private static VlcOptions instance =null;
    private ArrayList<String> list =null;

    private VlcOptions()
    {
        list =new ArrayList<>();
        list.add("--no-audio-time-stretch");
        list.add("--audio-resampler");
        list.add("--aout=opensles");
        list.add("--audio-time-stretch");
        list.add("--network-caching=300");
        list.add("--clock-jitter=300");
        list.add("-vvv");
    }

    public static VlcOptions getInstance(){
        if(instance ==null){
            instance =new VlcOptions();
        }
        return instance;
    }

    public ArrayList<String> getOptions(){
        // Returns the stored list itself, so changes made by one caller are seen by every later
        // reader.
        return list;
    }
}
