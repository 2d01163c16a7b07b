package src.main.java.io.swagger;

import com.fasterxml.jackson.databind.util.ISO8601DateFormat;

import java.text.FieldPosition;
import java.util.Date;

public class RFC3339DateFormat extends ISO8601DateFormat {
    private static final long serialVersionUID = 1L;

    public RFC3339DateFormat() {
        throw new Error("Unresolved compilation problems: \n" +
                "\tThe type java.lang.Object cannot be resolved. It is indirectly referenced from required .class files\n" +
                "\tThe declared package \"io.swagger\" does not match the expected package \"src.main.java.io.swagger\"\n" +
                "\tThe import com cannot be resolved\n" +
                "\tThe import com cannot be resolved\n" +
                "\tThe import java.text cannot be resolved\n" +
                "\tThe import java.util cannot be resolved\n" +
                "\tISO8601DateFormat cannot be resolved to a type\n" +
                "\tOverride cannot be resolved to a type\n" +
                "\tStringBuffer cannot be resolved to a type\n" +
                "\tDate cannot be resolved to a type\n" +
                "\tStringBuffer cannot be resolved to a type\n" +
                "\tFieldPosition cannot be resolved to a type\n" +
                "\tString cannot be resolved to a type\n" +
                "\tISO8601Utils cannot be resolved\n");
    }

    @Override
    public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition) {
        throw new Error("Unresolved compilation problems: \n" +
                "\tOverride cannot be resolved to a type\n" +
                "\tStringBuffer cannot be resolved to a type\n" +
                "\tDate cannot be resolved to a type\n" +
                "\tStringBuffer cannot be resolved to a type\n" +
                "\tFieldPosition cannot be resolved to a type\n" +
                "\tString cannot be resolved to a type\n" +
                "\tISO8601Utils cannot be resolved\n");
    }
}
