/*
 * Boots the Spring application with Swagger docs enabled. Component scanning is limited to the api
 * and modules packages, while JPA repositories and entities are found through their own
 * annotations. ApiOriginFilter is registered for every URL, and the command-line runner can end
 * startup with exit code 10.
 */
package io.swagger;

import io.swagger.api.ApiOriginFilter;

import org.springframework.boot.CommandLineRunner;
import org.springframework.boot.ExitCodeGenerator;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.boot.web.servlet.FilterRegistrationBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.data.jpa.repository.config.EnableJpaRepositories;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

@SpringBootApplication
@EnableSwagger2
@ComponentScan(basePackages = { "eu.briveza.adapt.violationhandler.server.api", "eu.briveza.adapt.violationhandler.server.modules" })
@EnableJpaRepositories("eu.briveza.adapt.violationhandler.server.repository")
@EntityScan("eu.briveza.adapt.violationhandler.server.model")
public class Swagger2SpringBoot implements CommandLineRunner {

    @Override
    public void run(String... args) throws Exception {
        // Passing exitcode as the first argument throws after the context starts; since the
        // exception implements ExitCodeGenerator, Spring Boot reports exit code 10.
        if (args.length > 0 && args[0].equals("exitcode")) {
            throw new ExitException();
        }
    }

    public static void main(String[] args) throws Exception {
        new SpringApplication(Swagger2SpringBoot.class).run(args);
    }

    @Bean
    public FilterRegistrationBean<ApiOriginFilter> apiOriginFilter() {
        FilterRegistrationBean<ApiOriginFilter> registration = new FilterRegistrationBean<ApiOriginFilter>(new ApiOriginFilter());
        registration.addUrlPatterns("/*");
        return registration;
    }

    class ExitException extends RuntimeException implements ExitCodeGenerator {
        private static final long serialVersionUID = 1L;

        @Override
        public int getExitCode() {
            return 10;
        }

    }
}
