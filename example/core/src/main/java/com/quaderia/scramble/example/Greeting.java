/*
 * Builds a greeting by placing the next name from an injected supplier between "Hello, " and "!".
 */
package com.quaderia.scramble.example;

import java.util.function.Supplier;

public class Greeting {

    private final Supplier<String> names;

    public Greeting(Supplier<String> names) {
        this.names = names;
    }

    public String greet() {
        return "Hello, " + names.get() + "!";
    }

}
