/*
 * Tests Greeting's formatting on its own by stubbing the name supplier with Mockito so it returns
 * a fixed name.
 */
package com.quaderia.scramble.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class GreetingTest {

    @Test
    @SuppressWarnings("unchecked")
    void greetsTheSuppliedName() {
        // mock(Supplier.class) cannot carry the String type argument, hence the unchecked
        // suppression above.
        Supplier<String> names = mock(Supplier.class);
        when(names.get()).thenReturn("Ada");

        assertEquals("Hello, Ada!", new Greeting(names).greet());
    }

}
