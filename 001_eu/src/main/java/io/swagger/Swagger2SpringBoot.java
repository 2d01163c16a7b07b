package src.main.java.io.swagger;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.ExitCodeGenerator;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

@SpringBootApplication
@EnableSwagger2
@ComponentScan
public class Swagger2SpringBoot extends Object implements CommandLineRunner {

    public Swagger2SpringBoot() {
        throw new Error("Unresolved compilation problems: \n" +
                "\tThe type java.lang.String cannot be resolved. It is indirectly referenced from required .class files\n" +
                "\tThe type java.lang.Class cannot be resolved. It is indirectly referenced from required .class files\n" +
                "\tThe declared package \"io.swagger\" does not match the expected package \"src.main.java.io.swagger\"\n" +
                "\tThe import org cannot be resolved\n" +
                "\tThe import org cannot be resolved\n" +
                "\tThe import org cannot be resolved\n" +
                "\tThe import org cannot be resolved\n" +
                "\tThe import org cannot be resolved\n" +
                "\tThe import springfox cannot be resolved\n" +
                "\tSpringBootApplication cannot be resolved to a type\n" +
                "\tEnableSwagger2 cannot be resolved to a type\n" +
                "\tComponentScan cannot be resolved to a type\n" +
                "\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n" +
                "\tCommandLineRunner cannot be resolved to a type\n" +
                "\tOverride cannot be resolved to a type\n" +
                "\tString cannot be resolved to a type\n" +
                "\tException cannot be resolved to a type\n" +
                "\tNo exception of type Swagger2SpringBoot.ExitException can be thrown; an exception type must be a subclass of Throwable\n" +
                "\tString cannot be resolved to a type\n" +
                "\tException cannot be resolved to a type\n" +
                "\tSpringApplication cannot be resolved to a type\n" +
                "\tRuntimeException cannot be resolved to a type\n" +
                "\tExitCodeGenerator cannot be resolved to a type\n" +
                "\tOverride cannot be resolved to a type\n");
    }

    @Override
    public void run(String... args) throws Exception {
        throw new Error("Unresolved compilation problems: \n" +
                "\tOverride cannot be resolved to a type\n" +
                "\tString cannot be resolved to a type\n" +
                "\tException cannot be resolved to a type\n" +
                "\tNo exception of type Swagger2SpringBoot.ExitException can be thrown; an exception type must be a subclass of Throwable\n");
    }

    public static void main(String[] args) throws Exception {
        throw new Error("Unresolved compilation problems: \n" +
                "\tString cannot be resolved to a type\n" +
                "\tException cannot be resolved to a type\n" +
                "\tSpringApplication cannot be resolved to a type\n");
    }

    class ExitException extends RuntimeException implements ExitCodeGenerator {
        private static final long serialVersionUID = 1L;

        ExitException() {
            throw new Error("Unresolved compilation problems: \n" +
                    "\tThe type java.lang.String cannot be resolved. It is indirectly referenced from required .class files\n" +
                    "\tThe type java.lang.Class cannot be resolved. It is indirectly referenced from required .class files\n" +
                    "\tThe declared package \"io.swagger\" does not match the expected package \"src.main.java.io.swagger\"\n" +
                    "\tThe import org cannot be resolved\n" +
                    "\tThe import org cannot be resolved\n" +
                    "\tThe import org cannot be resolved\n" +
                    "\tThe import org cannot be resolved\n" +
                    "\tThe import org cannot be resolved\n" +
                    "\tThe import springfox cannot be resolved\n" +
                    "\tSpringBootApplication cannot be resolved to a type\n" +
                    "\tEnableSwagger2 cannot be resolved to a type\n" +
                    "\tComponentScan cannot be resolved to a type\n" +
                    "\tImplicit super constructor Object() is undefined for default constructor. Must define an explicit constructor\n" +
                    "\tCommandLineRunner cannot be resolved to a type\n" +
                    "\tOverride cannot be resolved to a type\n" +
                    "\tString cannot be resolved to a type\n" +
                    "\tException cannot be resolved to a type\n" +
                    "\tNo exception of type Swagger2SpringBoot.ExitException can be thrown; an exception type must be a subclass of Throwable\n" +
                    "\tString cannot be resolved to a type\n" +
                    "\tException cannot be resolved to a type\n" +
                    "\tSpringApplication cannot be resolved to a type\n" +
                    "\tRuntimeException cannot be resolved to a type\n" +
                    "\tExitCodeGenerator cannot be resolved to a type\n" +
                    "\tOverride cannot be resolved to a type\n");
        }

        @Override
        public int getExitCode() {
            throw new Error("Unresolved compilation problem: \n" +
                    "\tOverride cannot be resolved to a type\n");
        }

    }
}
