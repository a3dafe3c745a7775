# Run by Maven (generate-sources): puts the AARs' classes on the class path and links all
# resources with Debian's aapt2 into target/resources.ap_ and R in target/gen.
set -e
cd target
rm -rf aar-x res gen && mkdir -p aar-x res gen classes test-classes/com/android/tools
packages=
for aar in aar/*.aar; do
    name=$(basename "$aar" .aar)
    unzip -qo "$aar" -d "aar-x/$name"
    case $name in monitor-*|espresso-*) out=test-classes ;; *) out=classes ;; esac
    [ -f "aar-x/$name/classes.jar" ] && unzip -qo "aar-x/$name/classes.jar" -d $out
    if [ -n "$(ls -A "aar-x/$name/res" 2>/dev/null)" ]; then
        aapt2 compile --dir "aar-x/$name/res" -o "res/$name.zip"
    fi
    packages=$packages:$(grep -o 'package="[^"]*"' "aar-x/$name/AndroidManifest.xml" | cut -d'"' -f2)
done
aapt2 compile --dir ../src/main/res -o res/zz-app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest ../src/main/AndroidManifest.xml \
    --java gen --auto-add-overlay --extra-packages "${packages#:}" $(printf -- '-R %s ' res/*.zip) -o resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/resources.ap_" "$(cd .. && pwd)/src/main/AndroidManifest.xml" \
    > test-classes/com/android/tools/test_config.properties
