package com.solrorix.office.building.construction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
    @Test
    public void aaptGivesEachResourceItsIdInR() throws Exception {
        // Runs aapt on the module's manifest and resources against the framework resource package;
        // inheritIO sends aapt's output to the test log.
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml", "-S", "src/main/res",
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target").inheritIO().start();
        // A nonzero aapt exit fails the test before the generated source is read.
        assertEquals(0, aapt.waitFor());
        String generated = Files.readString(Path.of("target/R.java"));
        for (Class<?> type : R.class.getDeclaredClasses()) {
            // The styleable class is skipped because it holds int[] fields, which getInt cannot
            // read.
            if (type == R.styleable.class) {
                continue;
            }
            for (Field field : type.getFields()) {
                String name = field.getName();
                // Each compiled ID must appear in the generated source; for example, value
                // 0x7f020001 must appear as " name=0x7f020001;". The field name is the failure
                // message.
                assertTrue(name, generated.contains(" " + name + "=0x" + Integer.toHexString(field.getInt(null)) + ";"));
            }
        }
    }
}
