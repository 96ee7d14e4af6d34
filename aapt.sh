# Links the app's resources with those of its AAR libraries (R.java into target/r, target/app.ap_)
# and puts the AARs' classes into target/classes. Maven runs it in generate-sources.
set -e
cd target
rm -rf classes test-classes r aar
mkdir -p classes r aar
res=() pkgs=()
for a in $(grep -o '=.*\.aar$' deps.properties | cut -c2-); do
  d=aar/$(basename "$a" .aar)
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && res+=(-S "$d/res")
  [ -s "$d/R.txt" ] && pkgs+=($(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2))
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$extra" -J r -F app.ap_
