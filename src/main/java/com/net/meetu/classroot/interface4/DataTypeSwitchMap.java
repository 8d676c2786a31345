/*
 * Maps each LogDetect.DataType constant's ordinal to a fixed case number from 1 to 5, so code can
 * switch on a stable int rather than on the ordinal itself.
 */
package com.net.meetu.classroot.interface4;

//LogDetect.DataType 的 switch 映射表
class DataTypeSwitchMap {
   /**
    * Sized to the enum's current constant count; any ordinal not assigned below keeps the default
    * 0, which matches no case.
    */
   static final int[] $SwitchMap$com$net$meetu$classroot$interface4$LogDetect$DataType = new int[LogDetect.DataType.values().length];

    static {
        // Each entry sits in its own try so that a constant missing from the enum at run time
        // leaves only that entry at 0 and the class still initializes.
        try {
            $SwitchMap$com$net$meetu$classroot$interface4$LogDetect$DataType[LogDetect.DataType.noType.ordinal()] = 1;
        }
        catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$net$meetu$classroot$interface4$LogDetect$DataType[LogDetect.DataType.basicType.ordinal()] = 2;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$net$meetu$classroot$interface4$LogDetect$DataType[LogDetect.DataType.nonbasicType.ordinal()] = 3;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$net$meetu$classroot$interface4$LogDetect$DataType[LogDetect.DataType.exceptionType.ordinal()] = 4;
        }
        catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$net$meetu$classroot$interface4$LogDetect$DataType[LogDetect.DataType.specialType.ordinal()] = 5;
        }
        catch (NoSuchFieldError ignored) {
        }
    }
}
