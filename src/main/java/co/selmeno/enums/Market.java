/*
 * Lists the four markets, each overriding toString to give its key string, such as cafebazaar or
 * googlePlay, while name() still returns the constant's own name.
 */
package co.selmeno.enums;

public enum Market {
    FILM_GARDI {
        public String toString() {
            return "filmgardi";
        }
    },
    CAFE_BAZAAR {
        public String toString() {
            return "cafebazaar";
        }
    },
    MYKET {
        public String toString() {
            return "myket";
        }
    },
    GOOGLE_PLAY {
        public String toString() {
            return "googlePlay";
        }
    };

}
