package com.meyou.standin;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the microphone (a device): a "recording" of the given length is a plain WAV file of
 * silence (8 kHz, 8-bit mono), so voice messages have a real audio file to send and play.
 */
public class MicrophoneStandIn {

    public static void record(String path, long millis) throws IOException {
        int samples = (int) (8 * Math.max(millis, 0));
        byte[] wav = new byte[44 + samples];
        put(wav, 0, "RIFF");
        int32(wav, 4, 36 + samples);
        put(wav, 8, "WAVEfmt ");
        int32(wav, 16, 16);
        wav[20] = 1;                 // PCM
        wav[22] = 1;                 // mono
        int32(wav, 24, 8000);        // sample rate
        int32(wav, 28, 8000);        // byte rate
        wav[32] = 1;                 // block align
        wav[34] = 8;                 // bits per sample
        put(wav, 36, "data");
        int32(wav, 40, samples);
        for (int i = 44; i < wav.length; i++) {
            wav[i] = (byte) 0x80;    // 8-bit silence
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(wav);
        }
    }

    private static void put(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void int32(byte[] b, int at, int v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }
}
