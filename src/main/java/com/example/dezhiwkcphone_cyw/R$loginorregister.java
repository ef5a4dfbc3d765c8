/*
 * Declares three int ID constants, icon, register, login, numbered upward from 0x7f1a0000.
 */
package com.example.dezhiwkcphone_cyw;

public final class R$loginorregister {
    public static final int icon=0x7f1a0000;
    public static final int login=0x7f1a0002;
    public static final int register=0x7f1a0001;
}
