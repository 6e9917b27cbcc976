#!/bin/bash
# Builds the app under target/ and runs its test under Robolectric.
set -e
t=$PWD/target
rm -rf $t
npm ci
mvn -q dependency:copy-dependencies -DoutputDirectory=$t/libs
cap=node_modules/@capacitor/android/capacitor/src/main
cp="$t/libs/*"
aapt2 compile --dir $cap/res -o $t/cap.zip
res="-R $t/cap.zip"
pkgs=
for a in $t/libs/*.aar; do
  d=${a%.aar}
  unzip -q $a -d $d
  cp=$cp:$d/classes.jar
  pkgs=$pkgs:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)
  if [ -d $d/res ]; then aapt2 compile --dir $d/res -o $d.zip; res="$res -R $d.zip"; fi
done
aapt2 link -I $t/libs/android-all-*.jar --manifest src/main/AndroidManifest.xml --auto-add-overlay $res \
  -A src/main/assets -A $cap/assets -o $t/res.apk --java $t/gen --custom-package com.getcapacitor.android --extra-packages ${pkgs#:}
javac -d $t/classes -cp "$cp" $(find src/main/java $cap/java $t/gen -name '*.java')
javac -d $t/test -cp "$cp:$t/classes" $(find src/test/java -name '*.java')
cp -r src/test/resources/. $t/test
cd $t && java -cp "test:classes:$cp" org.junit.runner.JUnitCore com.zalmero.hq.MainActivityTest
