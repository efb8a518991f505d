#!/bin/sh
# Run by the build: AAR classes and R classes into target/classes, res into target/app.apk.
set -e
cd target
for a; do
    unzip -p "$a" classes.jar > aar.jar
    unzip -oq aar.jar -d classes
    p=$(unzip -p "$a" AndroidManifest.xml | sed -n 's/.*package="\([^"]*\)".*/\1/p')
    mkdir -p r/$p
    unzip -p "$a" R.txt 2>/dev/null | awk -v p=$p 'BEGIN { print "package " p "; public final class R {" }
        $2 != c { if (c) print "}"; c = $2; print "public static class " c " {" }
        { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); print "public static " $1 " " $3 "=" ($1 == "int" ? "" : "new int[]") v ";" }
        END { if (c) print "}"; print "}" }' > r/$p/R.java
done
javac -nowarn -d classes r/*/R.java
aapt package -f -M ../src/main/AndroidManifest.xml -S ../src/main/res -I /usr/share/android-framework-res/framework-res.apk -F app.apk
